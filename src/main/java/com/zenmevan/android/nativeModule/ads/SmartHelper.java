/*
 * Maps app-level ad positions and formats to the numeric ids of Smart ad placements, and builds
 * keyword-targeting strings from React Native maps. Site and page ids are read from integer
 * resources through the context given to the constructor, while format ids are fixed in code.
 * getFormatFromDFP and getPositionFromPageType turn string names into the enums, falling back to
 * BANNER_TOP and HOME for unknown strings. Their results feed getFormatId and getPageId.
 */
package com.zenmevan.android.nativeModule.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.zenmevan.android.R;

public class SmartHelper {

    /**
     * The context is used only to read integer resources, so it must be non-null before any id
     * getter is called.
     */
    private Context mContext;

    public enum AdPosition {
        HOME,
        TOPIC,
        ARTICLE
    }


    public enum AdFormat {
        INTERSTITIAL, // modal/popup
        PAVE_HAUT,
        PAVE_BAS,
        PUBLI_INFO_DEP,
        PUBLI_INFO_LOC,
        INREAD,
        INREAD2,
        BANNER_TOP,
        BANNER_BOTTOM,
    }

    public SmartHelper(Context context) {
        mContext = context;
    }

    public int getSiteId() {
        // This is the same resource MainApplication passes to SASConfiguration, so placements and
        // the SDK agree on the site.
        return mContext.getResources().getInteger(R.integer.smart_site_id);
    }

    private int getHomePageId() {
        return mContext.getResources().getInteger(R.integer.home_page_id);
    }

    private int getTopicPageId() {
        return mContext.getResources().getInteger(R.integer.topic_page_id);
    }

    private int getArticlePageId() {
        return mContext.getResources().getInteger(R.integer.article_page_id);
    }

    /**
     * Builds the keyword-targeting string in key=value; form, in the map's iteration order. Every
     * value is read as a string. Quotes and whitespace are removed so they cannot break the
     * format. Example: {section: "sud ouest", tag: "'a b'"} gives "section=zenmevan;tag=ab;". An
     * empty map gives "".
     */
    public String getKeywordTargeting(@NonNull ReadableMap data) {
        StringBuilder sb = new StringBuilder();
        ReadableMapKeySetIterator objIterator = data.keySetIterator();
        while(objIterator.hasNextKey()) {
            String key = objIterator.nextKey();
            // A value stored as null makes the replaceAll on the next line throw; the interstitial
            // loader catches and logs such an exception.
            String value = data.getString(key);
            // The pattern removes double quotes, single quotes and every whitespace character
            // anywhere in the value.
            value = value.replaceAll("[\"'\\s]", "");
            sb.append(key).append("=").append(value).append(";");
        }
        return sb.toString();
    }

    public int getPageId(AdPosition position) {
        switch (position) {
            case ARTICLE:
                return getArticlePageId();
            case TOPIC:
                return getTopicPageId();
            // HOME and any other value not handled above fall through to the home page id.
            default:
                return getHomePageId();
        }
    }

    public int getFormatId(AdFormat format) {
        switch (format) {
            case PAVE_BAS:
                return 98802;
            case PUBLI_INFO_DEP:
                return 97900;
            case PUBLI_INFO_LOC:
                return 98818;
            case INREAD:
                return 98803;
            case INREAD2:
                return 128206;
            case BANNER_TOP:
                return 97899;
            case BANNER_BOTTOM:
                return 98804;
            case PAVE_HAUT:
                return 97827;
            default:
                // INTERSTITIAL and any other format not listed above get this id.
                return 97826;
        }
    }

    public AdFormat getFormatFromDFP(String format) {
        // Matching is case-sensitive, so "Pave_Haut" is not recognised and falls to the default; a
        // null string throws a NullPointerException, as any Java switch on a String does.
        switch (format) {
            case "pave_haut":
                return AdFormat.PAVE_HAUT;
            case "pave_bas":
                return AdFormat.PAVE_BAS;
            case "native":
            // "native" is treated as an alias of "publi_info_dep".
            case "publi_info_dep":
                return AdFormat.PUBLI_INFO_DEP;
            case "publi_info_loc":
                return AdFormat.PUBLI_INFO_LOC;
            case "pave_article":
            case "inread1":
                return AdFormat.INREAD;
            case "inread2_App":
            case "pave_second_article":
                return AdFormat.INREAD2;
            case "interstitiel":
            case "swipe":
            case "fullscreen":
                return AdFormat.INTERSTITIAL;
            case "banniere_haute":
                return AdFormat.BANNER_TOP;
            default:
                // Unknown names map to BANNER_TOP, the same result as "banniere_haute".
                return AdFormat.BANNER_TOP;
        }
    }

    public AdPosition getPositionFromPageType(String pagetype) {
        switch (pagetype) {
            case "home":
                return AdPosition.HOME;
            case "topic":
                return AdPosition.TOPIC;
            case "article":
                return AdPosition.ARTICLE;
            default:
                // Unknown page types, including differently cased ones such as "Article", fall
                // back to HOME.
                return AdPosition.HOME;
        }
    }

}

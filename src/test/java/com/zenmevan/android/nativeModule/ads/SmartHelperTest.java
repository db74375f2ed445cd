/*
 * Tests the ad helper's lookups: page ids per position from resources, format ids per format, and
 * DFP names and page types mapped to enums. It also tests the keyword string built from a JS
 * parameter map. readableMap builds a minimal ReadableMap over an ordered map, so keyword order in
 * the output follows insertion order.
 */
package com.zenmevan.android.nativeModule.ads;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.zenmevan.android.R;
import com.zenmevan.android.nativeModule.ads.SmartHelper.AdFormat;
import com.zenmevan.android.nativeModule.ads.SmartHelper.AdPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SmartHelperTest {

  private final SmartHelper helper = new SmartHelper(RuntimeEnvironment.getApplication());

  /** A JS object as the bridge hands it over: keys in the order given. */
  static ReadableMap readableMap(String... keysAndValues) {
    // Insertion order keeps the expected keyword strings stable. An odd number of arguments throws
    // on the missing value.
    Map<String, String> map = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return new ReadableMap() {
      @Override
      public ReadableMapKeySetIterator keySetIterator() {
        Iterator<String> keys = map.keySet().iterator();
        return new ReadableMapKeySetIterator() {
          @Override
          public boolean hasNextKey() {
            return keys.hasNext();
          }

          @Override
          public String nextKey() {
            return keys.next();
          }
        };
      }

      @Override
      public String getString(String name) {
        // An unknown key gives null.
        return map.get(name);
      }
    };
  }

  @Test
  public void pageIdPerPosition() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals(res.getInteger(R.integer.home_page_id), helper.getPageId(AdPosition.HOME));
    assertEquals(res.getInteger(R.integer.topic_page_id), helper.getPageId(AdPosition.TOPIC));
    assertEquals(res.getInteger(R.integer.article_page_id), helper.getPageId(AdPosition.ARTICLE));
  }

  @Test
  public void formatIdPerFormat() {
    // The table is indexed by enum ordinal, so reordering AdFormat's values, or adding one beyond
    // these nine, breaks it.
    int[] ids = {97826, 97827, 98802, 97900, 98818, 98803, 128206, 97899, 98804};
    for (AdFormat format : AdFormat.values()) {
      assertEquals(format.name(), ids[format.ordinal()], helper.getFormatId(format));
    }
  }

  @Test
  public void dfpNamesToFormats() {
    // Matching is case-sensitive: "Pave_Haut" falls to the default BANNER_TOP like any unknown
    // name.
    String[][] cases = {
        {"pave_haut", "PAVE_HAUT"}, {"pave_bas", "PAVE_BAS"}, {"native", "PUBLI_INFO_DEP"},
        {"publi_info_loc", "PUBLI_INFO_LOC"}, {"inread1", "INREAD"}, {"pave_second_article", "INREAD2"},
        {"swipe", "INTERSTITIAL"}, {"Pave_Haut", "BANNER_TOP"}, {"unknown", "BANNER_TOP"}};
    for (String[] c : cases) {
      assertEquals(c[0], AdFormat.valueOf(c[1]), helper.getFormatFromDFP(c[0]));
    }
  }

  @Test
  public void pageTypesToPositions() {
    assertEquals(AdPosition.HOME, helper.getPositionFromPageType("home"));
    assertEquals(AdPosition.TOPIC, helper.getPositionFromPageType("topic"));
    assertEquals(AdPosition.ARTICLE, helper.getPositionFromPageType("article"));
    // Any other page type, such as "video", maps to HOME.
    assertEquals(AdPosition.HOME, helper.getPositionFromPageType("video"));
  }

  @Test
  public void keywordTargetingStripsQuotesAndWhitespace() {
    // Each pair becomes "key=value;" with quotes and whitespace removed, and an empty map gives an
    // empty string. For example, "'a b'" becomes "ab", and "\"x\"" followed by a tab becomes "x".
    assertEquals("", helper.getKeywordTargeting(readableMap()));
    assertEquals("section=leftbank;tag=ab;",
        helper.getKeywordTargeting(readableMap("section", "left bank", "tag", "'a b'")));
    assertEquals("q=x;", helper.getKeywordTargeting(readableMap("q", "\"x\"\t")));
  }
}

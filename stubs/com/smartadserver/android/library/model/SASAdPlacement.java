// Stand-in for the Smart Display SDK's ad placement: the ids and keywords of an ad call.
package com.smartadserver.android.library.model;

public class SASAdPlacement {
  private final long mSiteId;
  private final long mPageId;
  private final long mFormatId;
  private final String mKeywordTargeting;

  public SASAdPlacement(long siteId, long pageId, long formatId, String keywordTargeting) {
    mSiteId = siteId;
    mPageId = pageId;
    mFormatId = formatId;
    mKeywordTargeting = keywordTargeting;
  }

  @Override
  public String toString() {
    return "siteId=" + mSiteId + " pageId=" + mPageId + " formatId=" + mFormatId
        + " keywords=" + mKeywordTargeting;
  }
}

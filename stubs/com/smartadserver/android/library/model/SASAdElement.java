// Stand-in for the Smart Display SDK's loaded ad.
package com.smartadserver.android.library.model;

public class SASAdElement {
}

// Stand-in for the Smart Display SDK's ad states.
package com.smartadserver.android.library.model;

public enum SASAdStatus {
  NOT_AVAILABLE,
  LOADING,
  READY
}

/*
 * Secondary screen that reads a help URL from its launching intent and shows a
 * BuyonAssistenceFragment built from it, inside the deal layout.
 */
package it.hype.app;

import android.os.Bundle;

import it.hype.app.fragments.BuyonAssistenceFragment;

public class BuyonAssistenceActivity extends SecondaryActivity {
  String helpUrl;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {

    // The launching intent must carry extras; if "help_url" is missing from them, the fragment
    // receives null.
    helpUrl = getIntent().getExtras().getString("help_url");

    addFragment(BuyonAssistenceFragment.getInstance().newInstance(helpUrl), false);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_deal;
  }
}

// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls, doing their work.
package com.bigkoo.convenientbanner.listener;

/** Told the index of the banner page that was clicked. */
public interface OnItemClickListener {

    void onItemClick(int position);
}

// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls, doing their work.
package com.bigkoo.convenientbanner.holder;

/** Gives a new page holder for each banner page. */
public interface CBViewHolderCreator<H extends Holder<?>> {

    H createHolder();
}

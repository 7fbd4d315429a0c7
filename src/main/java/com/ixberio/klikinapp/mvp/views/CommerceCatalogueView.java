/*
 * A catalogue screen view that adds nothing to the progress and error operations of View.
 */
package com.ixberio.klikinapp.mvp.views;

public interface CommerceCatalogueView extends View {
}

/*
 * Holds a plain View and returns it from getRoot without implementing ViewBinding.
 */
package fr.valtavik.casinodrive.databinding;

import android.view.View;

public final class FragmentCatalogHomeStoreBarBinding {
  private View rootView;

  public View getRoot() {
    return rootView;
  }
}

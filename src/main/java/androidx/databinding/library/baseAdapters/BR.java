package androidx.databinding.library.baseAdapters;

/** Written in the form that the data-binding compiler generates; databinding-adapters ships none. */
public class BR {
  public static final int _all = 0;
}

package com.torrolix.crazyworklife;

/**
 * Written in the form that the data-binding compiler generates. The binding classes pass the
 * variable ids 1 and 2 as literals; DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int inviteviewmodel = 1;

  public static final int userviewmodel = 2;
}

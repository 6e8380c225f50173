package com.torrolix.crazyworklife;

/**
 * Written in the form that the data-binding compiler generates: the ids of the layouts' variables,
 * which DataBinderMapperImpl.InnerBrLookup names.
 */
public class BR {
  public static final int _all = 0;

  public static final int inviteviewmodel = 1;

  public static final int userviewmodel = 2;
}

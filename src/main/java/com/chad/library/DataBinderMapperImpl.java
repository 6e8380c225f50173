package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Written in the place of the mapper that the data-binding compiler generates for
 * BaseRecyclerViewAdapterHelper, whose AAR does not carry it. The library has no data-binding
 * layouts, so it maps none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}

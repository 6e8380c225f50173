package com.hi.dhl.binding;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Stand-in for the generated mapper of the hi-dhl Binding library, which is not served here (its
 * delegates are written in unnamed/). The library has no data-binding layouts, so it maps none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}

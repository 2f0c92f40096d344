package com.chad.library;

/**
 * The mapper of BaseRecyclerViewAdapterHelper, which has no binding layouts: the same as the base
 * adapters' mapper, knowing no layout and only the BR id "_all".
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

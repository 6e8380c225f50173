package androidx.databinding;

/**
 * Written in the form that the data-binding compiler generates: the root mapper that
 * DataBindingUtil creates, merging the app's mapper (which adds the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torrolix.crazyworklife.DataBinderMapperImpl());
  }
}

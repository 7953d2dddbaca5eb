package androidx.databinding;

/** What the data-binding compiler generates for the app: the app's mapper, merged with its dependencies'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.co.allabex.allabex.DataBinderMapperImpl());
  }
}

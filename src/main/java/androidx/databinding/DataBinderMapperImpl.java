package androidx.databinding;

/**
 * The app's mapper, where DataBindingUtil starts: the app module's mapper, which brings in the
 * mappers of every module it depends on. mymain is asked first, so its activity_main binding wins
 * over the other modules' layouts of that name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melririx.mymain.DataBinderMapperImpl());
  }
}

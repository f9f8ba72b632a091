package androidx.databinding;

/** The app-level mapper DataBindingUtil instantiates by name (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvolor.android.menu.DataBinderMapperImpl());
    }
}

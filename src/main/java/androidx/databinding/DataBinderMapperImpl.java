package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil looks up: this app's mapper joined with the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tool.newtool97.DataBinderMapperImpl());
    }
}

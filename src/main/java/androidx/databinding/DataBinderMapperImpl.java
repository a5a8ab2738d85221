/*
 * The app's mapper is added in the constructor, so it is known before DataBindingUtil inflates any
 * layout.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. Like the one the data-binding compiler writes, it
 * adds the app's mapper, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.aldafen.stralizer.DataBinderMapperImpl());
    }
}

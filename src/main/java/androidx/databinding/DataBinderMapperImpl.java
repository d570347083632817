/*
 * Combines data-binding mappers into one: the constructor registers the app module's mapper as the
 * only mapper consulted.
 */
package androidx.databinding;

/**
 * Normally generated: DataBindingUtil does {@code new DataBinderMapperImpl()} in this package.
 * It merges the per-module mappers (here only the app's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.DataBinderMapperImpl());
  }
}

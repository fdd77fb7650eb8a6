/*
 * Chooses the binding class for an inflated layout. getDataBinder compares layoutId with each
 * known layout resource and builds that layout's binding around the given view and component. The
 * match is by resource id alone, so each layout gets one fixed binding class. The other overrides
 * return fixed values: null for a view array, 0 for any tag and null for any BR id.
 */
package androidx.databinding;

import android.view.View;

import com.meldatro.apps.ddaynote.R;

/**
 * Maps each layout to its binding, for DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.note_input) {
            return new app.ui.databinding.NoteInputBindingImpl(component, view);
        } else if (layoutId == R.layout.note_viewer) {
            return new app.ui.databinding.NoteViewerBindingImpl(component, view);
        } else if (layoutId == R.layout.search) {
            return new app.ui.databinding.SearchBindingImpl(component, view);
        } else if (layoutId == R.layout.input) {
            return new app.ui.databinding.InputBindingImpl(component, view);
        } else if (layoutId == R.layout.main) {
            return new app.ui.databinding.MainBindingImpl(component, view);
        } else if (layoutId == R.layout.item_note) {
            return new databinding.ItemNoteBindingImpl(component, view);
        } else if (layoutId == R.layout.dday_item) {
            return new app.ui.databinding.DdayItemBindingImpl(component, view);
        } else if (layoutId == R.layout.detail_item) {
            return new app.ui.databinding.DetailItemBindingImpl(component, view);
        } else if (layoutId == R.layout.info_item) {
            return new app.ui.databinding.InfoItemBindingImpl(component, view);
        }
        // Reached for any layout id that none of the branches above match.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

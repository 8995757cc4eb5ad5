package app.slider;

/**
 * Adds only the VH type parameter; all behaviour comes from PagerAdapter.
 */
public abstract class SliderAdapterBase<VH> extends androidx.viewpager.widget.PagerAdapter {
}

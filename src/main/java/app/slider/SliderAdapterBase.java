package app.slider;

/**
 * Adds only the VH type parameter; all behaviour comes from ComO.aux_2.
 */
public abstract class SliderAdapterBase<VH> extends ComO.aux_2 {
}

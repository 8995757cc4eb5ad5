/* Stand-in for an ads SDK internal (not in the tree): the settings side of a JS engine's web view, which the web view client implements. */
package app.ads;

public interface Engine {
}

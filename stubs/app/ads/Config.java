/* Stand-in for an ads SDK internal (not in the tree): the config a JS engine is made with; only named as a type. */
package app.ads;

public class Config {
}

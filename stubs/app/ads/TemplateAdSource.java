/* Stand-in for an ads SDK internal (not in the tree): a template ad, with its listener. */
package app.ads;

public class TemplateAdSource {
    public Object listener;
}

/* Stand-in for an ads SDK internal (not in the tree): takes the frame spec (video size) of a video. */
package app.ads;

public interface FrameSink {
    void accept(FrameSpec frame);
}

/*
 * Static helpers: one makes an AnimatorSet play a list of animators together, padded by a
 * do-nothing animator as long as the longest; the others copy a map's first entry into a singleton
 * map and turn an expected size into a hash-map capacity.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnimatorUtils{

    public static void playAllTogether(AnimatorSet animatorSet, final List<Animator> animatorList) {
        int size = animatorList.size();
        long totalDuration = 0;

        for (int i  = 0; i <size; i++) {
            Animator animator = animatorList.get(i);
            // An animator ends at its duration plus its start delay, e.g. 300 ms with a 200 ms
            // delay ends at 500 and outlasts a plain 400 ms one.
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }

        // A no-op animator spanning the total duration, played along with the others.
        ValueAnimator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(totalDuration);
        // Inserts into the caller's list, so the list must be modifiable and gains one element.
        animatorList.add(0, animator);

        animatorSet.playTogether(animatorList);
    }
	public static final <K, V> Map<K, V> firstEntryAsMap(Map<? extends K, ? extends V> map) {
        Iterator<? extends Map.Entry<? extends K, ? extends V>> it = map.entrySet().iterator();
       
		// Throws NoSuchElementException for an empty map, since next is called without a hasNext
		// check.
		Map.Entry<? extends K, ? extends V> entry = it.next();
		
		return Collections.singletonMap(entry.getKey(), entry.getValue());
    }
	public static final int initialCapacity(int expectedSize) {
      
		if (expectedSize >= 0) {
			int initialCapacity;
            if (expectedSize < 3) {
                initialCapacity = expectedSize + 1;
            }
            else if (expectedSize < 1073741824) {
                // Divides by the default HashMap load factor 0.75, e.g. 12 gives 12 / 0.75 + 1 =
                // 17, truncated to int.
                initialCapacity = (int) (expectedSize / 0.75F + 1.0F);
            }
            else {
                initialCapacity = Integer.MAX_VALUE;
            }

            return initialCapacity;
        }
        else {
            return expectedSize;
        }
    }
}

/*
 * Keyframes of path data whose start and end carry split-time arrays of different lengths are
 * rewritten on construction so both ends share one merged, sorted, duplicate-free array. The
 * rewrite happens inside the caller's list, which the superclass then stores. createAnimation
 * builds a KeyframeAnimation over that resolved list.
 */
package app.animation.values;

import java.util.Arrays;
import java.util.List;

import app.animation.keyframe.Keyframe;
import app.animation.runtime.Animation2;
import app.animation.runtime.KeyframeAnimation;
import app.geometry.PathData;

public class SplitDimensionKeyframes extends KeyframeValues {
   public SplitDimensionKeyframes(List keyframes) {
      // Resolution runs before the superclass stores the list, so the stored list already holds
      // the merged pairs.
      super(resolveKeyframes(keyframes));
   }

   public static Keyframe resolveSplitKeyframe(Keyframe kf) {
      // Both ends are cast to PathData, so a non-null value of another type throws
      // ClassCastException.
      PathData startValue = (PathData)kf.startValue;
      PathData endValue = (PathData)kf.endValue;
      // Merging happens only when both ends exist and their split counts differ; equal counts with
      // different times are left as they are.
      if (startValue != null && endValue != null && startValue.getSplitTimes().length != endValue.getSplitTimes().length) {
         float[] mergedSplits = mergeSplitTimes(startValue.getSplitTimes(), endValue.getSplitTimes());
         kf = kf.withValues(startValue.withSplitTimes(mergedSplits), endValue.withSplitTimes(mergedSplits));
      }

      return kf;
   }

   public static List resolveKeyframes(List keyframes) {
      for(int i = 0; i < keyframes.size(); ++i) {
         Keyframe resolved = resolveSplitKeyframe((Keyframe)keyframes.get(i));
         // Writes back with set, so the list must support set and the caller's own list is
         // changed.
         keyframes.set(i, resolved);
      }

      return keyframes;
   }

   public static float[] mergeSplitTimes(float[] split1, float[] split2) {
      float[] mergedSplitTimes = new float[split1.length + split2.length];
      System.arraycopy(split1, 0, mergedSplitTimes, 0, split1.length);
      System.arraycopy(split2, 0, mergedSplitTimes, split1.length, split2.length);
      Arrays.sort(mergedSplitTimes);
      // NaN equals nothing, so the first sorted element is always kept. Example: {0.2, 0.5} and
      // {0.5, 0.8} sort to {0.2, 0.5, 0.5, 0.8} and compact to {0.2, 0.5, 0.8}.
      float lastValue = Float.NaN;

      // Compacts the sorted array in place, dropping repeated values.
      int numUniqueElements = 0;
      for(int i = 0; i < mergedSplitTimes.length; ++i) {
         float value = mergedSplitTimes[i];
         if (value != lastValue) {
            mergedSplitTimes[numUniqueElements] = value;
            ++numUniqueElements;
            lastValue = mergedSplitTimes[i];
         }
      }

      // Keeps only the compacted prefix; two empty inputs give an empty array.
      return Arrays.copyOfRange(mergedSplitTimes, 0, numUniqueElements);
   }

   @Override
   public Animation2 createAnimation() {
      return new KeyframeAnimation(super.keyframes);
   }
}

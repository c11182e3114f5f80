/*
 * Decides whether a list of tracked points moved mostly sideways. It sums the absolute x change
 * and the absolute y change between consecutive points, and returns true when the summed y change
 * is smaller than the summed x change. Lists with fewer than two points also return true.
 */
package app.constants;


import geometry.PointOffset;
import input.TrackedPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;

public abstract class DistanceUtils
{
  public static final boolean isStationary(ArrayList<TrackedPoint> points)
  {
    // With zero or one point there is no step to measure, so the method answers true at once.
    if (points.size() < 2) {
      return true;
    }

    final List<PointOffset> distances;
    if (points.size() != 0 && points.size() != 1) {
      final List<PointOffset> steps = new ArrayList<>();

      TrackedPoint previous = points.get(0);

      int lastIndex = CollectionsKt.getLastIndex(points);

      // lastIndex is size minus one, so the loop makes one step per consecutive pair. Each step
      // packs the absolute x and y differences into one long, which drops direction, so
      // back-and-forth movement still adds up.
      for (int i = 0; i < lastIndex; ++i) {
        TrackedPoint current = points.get(i + 1);

        final float distanceXInMeters =
            Math.abs(
                PointOffset.getX(previous.getState().getPosition())
                    - PointOffset.getX(current.getState().getPosition()));

        final float distanceYInMeters =
            Math.abs(
                PointOffset.getY(previous.getState().getPosition())
                    - PointOffset.getY(current.getState().getPosition()));

        final long distanceDouble = OffsetKt.Offset(distanceXInMeters, distanceYInMeters);

        steps.add(new PointOffset(distanceDouble));

        previous = current;
      }
      distances = steps;
    } else {
      distances = CollectionsKt.emptyList();
    }

    final long total;
    // The steps are summed component by component. Example: points (0,0), (3,1), (1,2) give steps
    // (3,1) and (2,1), totalling (5,2); y 2 is below x 5, so the result is true.
    if (distances.size() == 1) {
      total = CollectionsKt.first(distances).packedValue;
    } else {
      if (distances.isEmpty()) throw new UnsupportedOperationException(
          "Empty collection can't be reduced."
      );
      PointOffset accumulator = CollectionsKt.first(distances);
      int lastIndex = CollectionsKt.getLastIndex(distances);
      if (1 <= lastIndex) {
        int index = 1;
        while (true) {
          long entry =
              PointOffset.plus(
                  accumulator.packedValue,
                  distances.get(index).packedValue
              );
          accumulator = new PointOffset(entry);
          if (index == lastIndex) break;
          index++;
        }
      }
      total = accumulator.packedValue;
    }

    final float distanceXInMeters = PointOffset.getX(total);

    final float distanceYInMeters = PointOffset.getY(total);

    // Equal totals give false.
    return distanceYInMeters < distanceXInMeters;
  }
}

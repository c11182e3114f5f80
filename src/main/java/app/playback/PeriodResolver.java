/*
 * Finds which tracked period id matches the player's current position. It also keeps a map from
 * each tracked period to the timeline that holds it. findCurrentPeriod reads the timeline, window
 * index, ad state and position from the player and returns the first id that isMatchingPeriod
 * accepts. updatePeriods rebuilds that map from the period list, or from the reading, loading and
 * playing ids when the list is empty. For periods missing from the new timeline, it falls back to
 * the previous map.
 */
package app.playback;

import callback.PlayerWrapper;

import com.google.common.collect.h1_2;
import com.google.common.collect.k0_2;
import com.google.common.collect.m0_2;
import com.google.common.collect.m1_2;
import com.google.common.collect.o0_2;

import maps.MapBuilder;
import media.FeatureFlags;
import media.MediaTimeline;
import media.TimelinePeriod;
import source.PeriodId;
import util.Platform;
import java.util.Objects;

public final class PeriodResolver {
    public PeriodId playing;
    public PeriodId reading;
    public PeriodId loading;
    public m0_2 periodIds;
    /**
     * Replaced as a whole by updatePeriods. Between calls, it is the map that addPeriodToBuilder
     * consults for periods the new timeline lacks.
     */
    public m1_2 timelines;
    public final TimelinePeriod timeline;


    public PeriodResolver(
            TimelinePeriod timeline) {
        this.timeline = timeline;
        k0_2 listConstant = m0_2.b;
        periodIds = h1_2.e;
        timelines = m1_2.g;
    }

    public static PeriodId findCurrentPeriod(
            FeatureFlags playerFacade, m0_2 periodIds, PeriodId preloadingPeriod, TimelinePeriod window) {
        PlayerWrapper playerWrapper = (PlayerWrapper) playerFacade;
        MediaTimeline timeline = playerWrapper.getTimeline();
        int currentWindowIndex = playerWrapper.getWindowIndex();
        Object currentPeriodUid =
                timeline.isEmpty() ? null : timeline.uidOf(currentWindowIndex);
        // The value -1 means no next ad group; it is used while an ad plays or when the timeline
        // is empty. Otherwise the position, converted by Platform.msToUs and reduced by the window
        // offset, picks the ad group after it.
        int nextAdGroupIndex =
                playerWrapper.isPlayingAd() || timeline.isEmpty()
                        ? -1
                        : timeline
                        .getPeriod(currentWindowIndex, window)
                        .adGroupIndexAfter(Platform.msToUs(playerWrapper.getPosition()) - window.windowOffset());
        // List order decides between several matches: the first one wins.
        for (int i = 0; i < periodIds.size(); i++) {
            PeriodId periodId = (PeriodId) periodIds.get(i);
            if (isMatchingPeriod(
                    periodId,
                    currentPeriodUid,
                    playerWrapper.isPlayingAd(),
                    playerWrapper.getAdGroupIndex(),
                    playerWrapper.getAdIndexInGroup(),
                    nextAdGroupIndex)) {
                return periodId;
            }
        }
        // The preloading period is tried only when no period ids are tracked. Otherwise null means
        // nothing matched.
        if (periodIds.isEmpty() && preloadingPeriod != null) {
            if (isMatchingPeriod(
                    preloadingPeriod,
                    currentPeriodUid,
                    playerWrapper.isPlayingAd(),
                    playerWrapper.getAdGroupIndex(),
                    playerWrapper.getAdIndexInGroup(),
                    nextAdGroupIndex)) {
                return preloadingPeriod;
            }
        }
        return null;
    }

    public static boolean isMatchingPeriod(
            PeriodId periodId,
            Object currentPeriodUid,
            boolean playingAd,
            int currentAdGroupIndex,
            int currentAdIndexInAdGroup,
            int nextAdGroupIndex) {
        // A null current uid, as with an empty timeline, never matches, because equals with null
        // is false.
        if (!periodId.uid.equals(currentPeriodUid)) {
            return false;
        }
        // During an ad, both the group and the index must match. In content, the id must not be an
        // ad (group -1) and must expect the same next ad group. For example, a next group of 2
        // matches an id with group -1 and next group 2, but not an id with group 1.
        return (playingAd
                && periodId.adGroupIndex == currentAdGroupIndex
                && periodId.adIndexInAdGroup == currentAdIndexInAdGroup)
                || (!playingAd && periodId.adGroupIndex == -1 && periodId.nextAdGroupIndex == nextAdGroupIndex);
    }

    public final void addPeriodToBuilder(
            MapBuilder periodsBuilder,
            PeriodId periodId,
            MediaTimeline timelineContainingPeriodId) {
        if (periodId == null) {
            return;
        }
        // A period found in neither the new timeline nor the previous map is left out of the
        // result.
        if (timelineContainingPeriodId.indexOf(periodId.uid) != -1) {
            periodsBuilder.put(periodId, timelineContainingPeriodId);
        } else {
            // Falls back to the timeline recorded for this period earlier.
            MediaTimeline timeline = (MediaTimeline) timelines.get(periodId);
            if (timeline != null) {
                periodsBuilder.put(periodId, timeline);
            }
        }
    }

    public final void updatePeriods(MediaTimeline timeline) {
        MapBuilder periodsBuilder = o0_2.a();
        // With no period list, reading, loading and playing are added, each skipped when Objects.equals
        // reports it the same as one already added.
        if (periodIds.isEmpty()) {
            addPeriodToBuilder(periodsBuilder, reading, timeline);
            if (!Objects.equals(loading, reading)) {
                addPeriodToBuilder(periodsBuilder, loading, timeline);
            }
            if (!Objects.equals(playing, reading)
                    && !Objects.equals(playing, loading)) {
                addPeriodToBuilder(periodsBuilder, playing, timeline);
            }
        } else {
            for (int i = 0; i < periodIds.size(); i++) {
                addPeriodToBuilder(periodsBuilder, (PeriodId) periodIds.get(i), timeline);
            }
            // If the playing period is already in the list, the loop above has added it. This step
            // covers it only when it is missing from the list.
            if (!periodIds.contains(playing)) {
                addPeriodToBuilder(periodsBuilder, playing, timeline);
            }
        }
        // This is assigned only after all puts, so every fallback in addPeriodToBuilder reads the
        // previous map rather than a partial one.
        timelines = periodsBuilder.build();
    }
}

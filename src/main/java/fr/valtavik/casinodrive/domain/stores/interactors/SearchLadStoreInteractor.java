/*
 * Filters an in-memory list of transport zones by a search string, with no repository call.
 * setSearchParams stores the list and the query, and createObservable emits a single filtered
 * list. A zone is kept when its normalized zip code or its normalized city contains the normalized
 * query. Every search long enough to run also sends a tracking event carrying the query and the
 * match count.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchLadStoreInteractor extends UseCase {

    private List<TransportZoneEntity> transportZones;
    private String searchQuery;

    public SearchLadStoreInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void setSearchParams(List<TransportZoneEntity> transportZones, String searchQuery) {
        this.transportZones = transportZones;
        this.searchQuery = searchQuery;
    }

    @Override
    protected Observable<List<TransportZoneEntity>> createObservable() {

        return Observable.just(transportZones)
                .map(list -> {
                    List<TransportZoneEntity> filteredTransportZones = new ArrayList<>();
                    // The search only starts from three characters
                    if (searchQuery.length() >= 3) {
                        // A null or empty list gives an empty result, yet the tracking event below
                        // still fires with count 0.
                        if (transportZones != null && !transportZones.isEmpty()) {
                            for (TransportZoneEntity ts : this.transportZones) {
                                // The two tests are joined by ||, so a zone whose zip code and
                                // city both match is still added only once, and the list keeps its
                                // original order.
                                if (StringUtils.contains(StringUtils.normalize(ts.getZipCode()), StringUtils.normalize(searchQuery))
                                        || StringUtils.contains(StringUtils.normalize(ts.getCity()), StringUtils.normalize(searchQuery))) {
                                    filteredTransportZones.add(ts);
                                }
                            }
                        }
                        // The event is sent inside map, so it fires on each subscription rather
                        // than when the observable is built.
                        ZentaTixUtils.trackEvent("Home_Delivery", searchQuery, String.valueOf(filteredTransportZones.size()));
                    }
                    // A query under three characters, such as "ly", skips both the filtering and
                    // the tracking and yields an empty list. A null searchQuery throws in
                    // length(), which reaches the subscriber as an error.
                    return filteredTransportZones;
                });
    }
}

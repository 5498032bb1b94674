package app.device;

import android.content.Context;

/**
 * The started SDK. initialize builds the SdkComponent from an SdkConfig holding the context, starts
 * each probe's listening and keeps the graph, so each parameter is read through its ValueProvider
 * map.
 */
public class Fingerprint {
    private SdkGraph graph;

    public boolean initialize(Context context) {
        graph = DaggerSdkComponent.builder()
                .bindConfig(new SdkConfig(context))
                .build();

        for (ValueProvider provider : graph.getValueProviders().values()) {
            if (provider instanceof ProbeBase) {
                ((ProbeBase<?>) provider).startListening();
            }
        }

        return true;
    }

    SdkGraph getGraph() {
        return graph;
    }
}

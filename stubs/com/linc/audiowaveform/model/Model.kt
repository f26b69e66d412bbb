// Stand-in for compose-audiowaveform's model types (com.linc.audiowaveform.model), which no registry here
// serves: how a group of amplitudes becomes one bar (ValueAggregator) and where bars sit (DotsDrawer).
package com.linc.audiowaveform.model

enum class AmplitudeType { Avg, Min, Max }

enum class WaveformAlignment { Top, Center, Bottom }

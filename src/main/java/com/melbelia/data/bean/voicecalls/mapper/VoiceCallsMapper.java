/*
 * Converts voice-call data beans into domain objects by copying their fields one to one. The
 * list-level overload passes each call entry through the single-entry overload, so both follow the
 * same null rule: a null input gives back null, not an empty object.
 */
package com.melbelia.data.bean.voicecalls.mapper;

import com.melbelia.data.bean.voicecalls.VoiceCallInfo;
import com.melbelia.data.bean.voicecalls.VoiceCalls;
import com.melbelia.domain.bean.VoiceCallInfoBo;
import com.melbelia.domain.bean.VoiceCallsBo;

import java.util.ArrayList;
import java.util.List;

public class VoiceCallsMapper {

    public static VoiceCallsBo toBo(VoiceCalls voiceCalls) {
        VoiceCallsBo voiceCallsBo = null;

        if (voiceCalls != null) {
            voiceCallsBo = new VoiceCallsBo();
            voiceCallsBo.setStartDate(voiceCalls.getStartDate());
            voiceCallsBo.setEndDate(voiceCalls.getEndDate());
            voiceCallsBo.setVoiceCallsTotal(voiceCalls.getVoiceCallsTotal());

            // A null call list leaves the result's list unset, while an empty list becomes an
            // empty list; null elements inside it map to null entries.
            if (voiceCalls.getVoiceCallInfo() != null) {
                List<VoiceCallInfoBo> voiceCallInfoBoList = new ArrayList<>();

                for (VoiceCallInfo voiceCallInfo : voiceCalls.getVoiceCallInfo()) {
                    voiceCallInfoBoList.add(toBo(voiceCallInfo));
                }

                voiceCallsBo.setVoiceCallInfo(voiceCallInfoBoList);
            }
        }

        return voiceCallsBo;
    }

    /**
     * Copies the six fields unchanged, with no formatting or validation of charge or duration.
     */
    public static VoiceCallInfoBo toBo(VoiceCallInfo voiceCallInfo) {
        VoiceCallInfoBo voiceCallInfoBo = null;

        if (voiceCallInfo != null) {
            voiceCallInfoBo = new VoiceCallInfoBo();
            voiceCallInfoBo.setCategory(voiceCallInfo.getCategory());
            voiceCallInfoBo.setCharge(voiceCallInfo.getCharge());
            voiceCallInfoBo.setDate(voiceCallInfo.getDate());
            voiceCallInfoBo.setDuration(voiceCallInfo.getDuration());
            voiceCallInfoBo.setMsisdn(voiceCallInfo.getMsisdn());
            voiceCallInfoBo.setType(voiceCallInfo.getType());
        }

        return voiceCallInfoBo;
    }

}

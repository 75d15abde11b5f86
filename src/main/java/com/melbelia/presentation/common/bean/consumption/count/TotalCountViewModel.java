package com.melbelia.presentation.common.bean.consumption.count;

import java.util.List;
import com.melbelia.presentation.common.enums.ConsumptionType;

/**
 * A usage card: the kind of usage, its total and its rows.
 */
public class TotalCountViewModel {

    private ConsumptionType type;
    private Long totalCount;
    private List<DetailCountViewModel> details;

    public ConsumptionType getType() {
        return type;
    }

    public void setType(ConsumptionType type) {
        this.type = type;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public List<DetailCountViewModel> getDetails() {
        return details;
    }

    public void setDetails(List<DetailCountViewModel> details) {
        this.details = details;
    }
}

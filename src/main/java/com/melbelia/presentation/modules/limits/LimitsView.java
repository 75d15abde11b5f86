package com.melbelia.presentation.modules.limits;

import com.melbelia.presentation.common.View;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;

import java.util.List;

/**
 * View for the limits screen. The presenter calls these methods only while the view is still
 * referenced.
 */
public interface LimitsView extends View {
    /**
     * Método que devuelve el listado de alertas sobre el consumo
     */
    void onGetAlerts(List<LimitViewModel> alertCharts);

    /**
     * Método que devuelve el listado de límites sobre el consumo
     */
    void onGetLimits(List<LimitViewModel> limitCharts);

    /**
     * Método que establece el mensaje de confirmación de haberse actualizado el límite
     */
    void confirmUpdatedLimit(String limitName);
}

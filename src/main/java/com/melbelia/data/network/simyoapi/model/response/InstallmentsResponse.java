/*
 * Response whose payload object carries the list under the installments key. Because the field has
 * no annotation, the JSON key must match the field name.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.installment.Installment;

import java.util.List;

public class InstallmentsResponse extends BaseResponse<InstallmentsResponse.PendingOrdersResponseContent> {
    public class PendingOrdersResponseContent{

        private List<Installment> installments;

        public List<Installment> getInstallments() {

            return installments;
        }
    }
}

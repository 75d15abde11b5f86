/*
 * Converts subscriptions between the data-layer Subscription and the domain SubscriptionBo, in
 * both directions and for lists. The two sides differ in form: the domain side holds the register
 * date as java.util.Date and the pay type and state as objects exposing getCode(), while
 * toSubscription reduces these to the date's getTime() value and the two codes.
 */
package com.melbelia.data.bean.subscription.mapper;

import com.melbelia.data.bean.subscription.Subscription;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubscriptionMapper {

    public static SubscriptionBo toBo (Subscription subscription) {
        SubscriptionBo subscriptionBo = null;
        if (subscription != null) {
            subscriptionBo = new SubscriptionBo();
            subscriptionBo.setBillCycleType(subscription.getBillCycleType());
            subscriptionBo.setMainProductId(subscription.getMainProductId());
            subscriptionBo.setMainProductName(subscription.getMainProductName());
            subscriptionBo.setMsisdn(subscription.getMsisdn());
            subscriptionBo.setPayType(subscription.getPayType());
            // The stored date value is wrapped in a Date; toSubscription reverses this with
            // getTime(), so a round trip keeps the same instant.
            subscriptionBo.setRegisterDate(new Date(subscription.getRegisterDate()));
            subscriptionBo.setSubscriberId(subscription.getSubscriberId());
            subscriptionBo.setAppendantProductName(subscription.getAppendantProductName());
            subscriptionBo.setSubStatesTypeWS(subscription.getSubStatesTypeWS());
        }


        return subscriptionBo;
    }

    public static Subscription toSubscription (SubscriptionBo subscriptionBo) {
        Subscription subscription = null;
        if (subscriptionBo != null) {
            subscription = new Subscription();
            subscription.setBillCycleType(subscriptionBo.getBillCycleType());
            subscription.setMainProductId(subscriptionBo.getMainProductId());
            subscription.setMainProductName(subscriptionBo.getMainProductName());
            subscription.setMsisdn(subscriptionBo.getMsisdn());
            // Unlike toBo, this direction dereferences payType, registerDate and subStatesTypeWS,
            // so a null in any of them on the domain object throws NullPointerException.
            subscription.setPayType(subscriptionBo.getPayType().getCode());
            subscription.setRegisterDate(subscriptionBo.getRegisterDate().getTime());
            subscription.setSubscriberId(subscriptionBo.getSubscriberId());
            subscription.setAppendantProductName(subscriptionBo.getAppendantProductName());
            subscription.setSubStatesTypeWS(subscriptionBo.getSubStatesTypeWS().getCode());
        }

        return subscription;
    }

    public static List<SubscriptionBo> toBo (List<Subscription> listSubscription) {
        List<SubscriptionBo> listSubscriptionBo = new ArrayList<>();
        // A null list throws NullPointerException; null elements map to null entries, keeping size
        // and order.
        for (Subscription subscription : listSubscription) {
            listSubscriptionBo.add(toBo(subscription));
        }

        return listSubscriptionBo;
    }

}

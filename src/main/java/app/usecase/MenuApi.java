package app.usecase;

import java.util.List;

import melbelia.entity.Customer;
import melbelia.entity.Menu;

import kotlin.coroutines.Continuation;

public interface MenuApi {
    /**
     * Same signature as PortabilityApi.getCustomerId.
     */
    Object getCustomerId(Continuation<? super Customer> continuation);

    Object getMenuItems(Continuation<? super List<Menu>> continuation);
}

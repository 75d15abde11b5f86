/*
 * View model that adds nothing of its own and only hands the menu and subscriptions sources to
 * MelbeliaAppViewModel.
 */
package app.di2

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi

class SubscriptionsViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi
) :
    MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase)

package melbelia.repair

import android.app.Application

import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds no members; all behaviour comes from MelbeliaAppViewModel.
 */
class RepairViewModel(app: Application) : MelbeliaAppViewModel(app)

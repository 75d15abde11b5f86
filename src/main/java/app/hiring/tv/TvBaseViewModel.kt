package app.hiring.tv

import android.app.Application
import app.usecase.MelbeliaTvRepository2
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds no state of its own and exposes melbeliaTvUseCase publicly to callers.
 */
class TvBaseViewModel(app: Application, val melbeliaTvUseCase: MelbeliaTvRepository2) : MelbeliaAppViewModel(app)

#!/bin/bash
# Regenerates src/main/java/app/di/AppComponent.kt from the tree (constructors, *_Factory classes, injector casts),
# as the Hilt compiler would. With an out-of-build list as $1, only the view models and injectors whose files build go in.
# DI_TMP (scratch dir, default /tmp) and DI_OUT (output file) let a side-by-side build make its own copy; build it with
# MELB_APPCOMPONENT=<that file> mvn ... so tools/android-build.sh compiles it in place of the tree's.
D=$(cd "$(dirname "$0")" && pwd)
bash "$D/data-injscan.sh" && python3 "$D/data-inj.py" && python3 "$D/data-gen.py" >/dev/null && python3 "$D/data-resolve.py" | grep -v "^ambiguous$" && python3 "$D/data-emit.py" "$@"

#!/bin/bash
# Regenerates src/main/java/app/di/AppComponent.kt from the tree (constructors, *_Factory classes, injector casts),
# as the Hilt compiler would. With an out-of-build list as $1, only the view models and injectors whose files build go in.
D=$(cd "$(dirname "$0")" && pwd)
bash "$D/data-injscan.sh" && python3 "$D/data-inj.py" && python3 "$D/data-gen.py" >/dev/null && python3 "$D/data-resolve.py" | head -3 && python3 "$D/data-emit.py" "$@"

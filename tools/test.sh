#!/usr/bin/env bash
# Sets up the machine (apt: aapt, android-framework-res), builds the app and runs every test under
# Robolectric. The README's one command; .ci/run calls it.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/setup-android-build.sh
mvn -B -ntp test "$@"

#!/bin/bash
# Starts the app's launcher Activity, or the Activity named as the argument (e.g. ./run.sh RateActivity),
# under Robolectric against the stub server; saves its window as target/screens/<Activity>.png and prints
# the texts on screen. CONFIG=<text> sets the stub server's config text.
set -e
cd "$(dirname "$0")"
mvn -B -q -Dorg.slf4j.simpleLogger.log.org.apache.maven.plugin.surefire=info test -Dtest=ScreenRun -Dscreen="${1:-MainActivity}" -Dconfig="$CONFIG"

#!/usr/bin/env bash
# Starts the app as Android does, with Robolectric as the host (src/test/java/start/StartApp.java), and prints
# which screen is up and its texts.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false

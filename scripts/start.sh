#!/usr/bin/env bash
# Starts the stand-in servers from stubs/ on this machine (the backend on a data folder, default stubs/data, and
# ORS), then launches MainActivity under Robolectric with the app's settings pointing at them, lets it start up,
# and leaves what it shows in target/start/: screen.png and screen.txt (the screen's text).
set -euo pipefail
cd "$(dirname "$0")/.."
data=${1:-stubs/data}
mkdir -p target/start
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT
serve() { # serve NAME ARGS...: starts a stand-in on a free port and prints the port
  local log=target/start/$1.log; shift
  python3 -u "$@" --port 0 > "$log" 2>&1 & pids+=($!)
  for _ in $(seq 50); do
    port=$(sed -n 's/^PORT //p' "$log"); [ -n "$port" ] && { echo "$port"; return; }; sleep 0.1
  done
  echo "stand-in $* did not start" >&2; exit 1
}
api=$(serve backend stubs/backend.py --data "$data")
ors=$(serve ors stubs/ors.py)
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dtulatour.api_url="http://127.0.0.1:$api" -Dtulatour.ors_url="http://127.0.0.1:$ors/"
echo "The app's screen: target/start/screen.png and target/start/screen.txt"

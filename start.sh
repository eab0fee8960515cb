#!/usr/bin/env bash
# Start command: builds, starts the stand-in weather server, launches the app under Robolectric
# (App -> MainActivity, device location given), writes target/screen.png and prints the screen's texts.
# Optional: LAT=.. LON=.. ./start.sh
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
cp=$(mktemp)
mvn -q -B dependency:build-classpath -Dmdep.outputFile="$cp" >/dev/null
out=$(mktemp)
java -cp "target/test-classes:$(cat "$cp")" standin.WeatherServer 0 stubs/server/cities.json >"$out" &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$cp" "$out"' EXIT
until [ -s "$out" ]; do
  kill -0 $server 2>/dev/null || { echo "server did not start" >&2; exit 1; }
  sleep 0.2
done
url=$(head -n1 "$out")
echo "Server: $url"
mvn -q -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dweather.server="$url" -Dweather.lat="${LAT:-52.52}" -Dweather.lon="${LON:-13.405}"

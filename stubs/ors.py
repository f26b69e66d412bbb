#!/usr/bin/env python3
"""Stand-in for OpenRouteService's directions API (ors.client.OrsClient's server), for this machine.

POST /v2/directions/{profile}/geojson with a JSON body {"coordinates": [[lon, lat], ...], ...} answers a
GeoJSON FeatureCollection with a straight-line route through the given points: one segment per leg, its
distance by haversine in metres and its duration from the profile's speed, two steps per segment (go,
arrive). An unknown profile or a bad body gives an error status with an ORS-like {"error": {"code",
"message"}} body.

    python3 stubs/ors.py --port 8082      (--port 0 picks a free port and prints "PORT <n>" first)
"""
import argparse, json, math, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

SPEED_KMH = {"driving-car": 50.0, "cycling-regular": 18.0, "foot-walking": 5.0}
PATH = re.compile(r"^/v2/directions/([^/]+)/geojson/?$")
GO, ARRIVE_AT, ARRIVE_END = "Двигайтесь на {dir}", "Вы прибыли в точку {n}", "Вы прибыли к месту назначения"
DIRS = ["север", "северо-восток", "восток", "юго-восток", "юг", "юго-запад", "запад", "северо-запад"]
DEPART, ARRIVE, STRAIGHT, LEFT, RIGHT, SLIGHT_LEFT, SLIGHT_RIGHT, SHARP_LEFT, SHARP_RIGHT = 11, 10, 6, 0, 1, 4, 5, 2, 3


def haversine(a, b):
    lon1, lat1, lon2, lat2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    h = math.sin((lat2 - lat1) / 2) ** 2 + math.cos(lat1) * math.cos(lat2) * math.sin((lon2 - lon1) / 2) ** 2
    return 2 * 6371008.8 * math.asin(math.sqrt(h))


def bearing(a, b):
    lon1, lat1, lon2, lat2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    y = math.sin(lon2 - lon1) * math.cos(lat2)
    x = math.cos(lat1) * math.sin(lat2) - math.sin(lat1) * math.cos(lat2) * math.cos(lon2 - lon1)
    return round(math.degrees(math.atan2(y, x))) % 360


def turn_type(before, after):
    d = (after - before + 540) % 360 - 180  # -180..180, negative = left
    for limit, left, right in ((20, STRAIGHT, STRAIGHT), (60, SLIGHT_LEFT, SLIGHT_RIGHT), (130, LEFT, RIGHT)):
        if abs(d) <= limit:
            return left if d < 0 else right
    return SHARP_LEFT if d < 0 else SHARP_RIGHT


def route(profile, body):
    """The FeatureCollection for a parsed request body; raises ValueError(code, message) on a bad one."""
    coords = body.get("coordinates") if isinstance(body, dict) else None
    if not isinstance(coords, list) or len(coords) < 2:
        raise ValueError(2003, "Parameter 'coordinates' needs at least two points.")
    for c in coords:
        if (not isinstance(c, list) or len(c) != 2 or not all(isinstance(v, (int, float)) and not isinstance(v, bool) for v in c)
                or not (-180 <= c[0] <= 180 and -90 <= c[1] <= 90)):
            raise ValueError(2003, "Parameter 'coordinates' has incorrect value: %s." % json.dumps(c))
    speed = SPEED_KMH[profile] / 3.6
    segments, before = [], 0
    for i in range(len(coords) - 1):
        a, b = coords[i], coords[i + 1]
        dist = haversine(a, b)
        after = bearing(a, b)
        kind = DEPART if i == 0 else turn_type(before, after)
        last = i == len(coords) - 2
        steps = [
            {"distance": round(dist, 1), "duration": round(dist / speed, 1), "type": kind,
             "instruction": GO.format(dir=DIRS[round(after / 45) % 8]), "name": "-", "way_points": [i, i + 1],
             "maneuver": {"bearing_before": before, "bearing_after": after, "location": a}},
            {"distance": 0.0, "duration": 0.0, "type": ARRIVE,
             "instruction": ARRIVE_END if last else ARRIVE_AT.format(n=i + 1), "name": "-", "way_points": [i + 1, i + 1],
             "maneuver": {"bearing_before": after, "bearing_after": 0, "location": b}},
        ]
        segments.append({"distance": round(dist, 1), "duration": round(dist / speed, 1), "steps": steps})
        before = after
    lons, lats = [c[0] for c in coords], [c[1] for c in coords]
    bbox = [min(lons), min(lats), max(lons), max(lats)]
    summary = {"distance": round(sum(s["distance"] for s in segments), 1),
               "duration": round(sum(s["duration"] for s in segments), 1)}
    return {"type": "FeatureCollection", "bbox": bbox, "features": [{
        "type": "Feature", "bbox": bbox, "geometry": {"type": "LineString", "coordinates": coords},
        "properties": {"segments": segments, "summary": summary}}]}


class Handler(BaseHTTPRequestHandler):
    def send(self, status, obj, ctype="application/json;charset=UTF-8"):
        data = json.dumps(obj, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, code, message):
        self.send(status, {"error": {"code": code, "message": message}})

    def do_POST(self):
        m = PATH.match(self.path.split("?")[0])
        if not m:
            return self.error(404, 2006, "Unsupported path %s." % self.path)
        if m.group(1) not in SPEED_KMH:
            return self.error(400, 2003, "Parameter 'profile' has incorrect value of '%s'." % m.group(1))
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"null")
            self.send(200, route(m.group(1), body), "application/geo+json;charset=UTF-8")
        except json.JSONDecodeError:
            self.error(400, 2000, "Unable to parse JSON request.")
        except ValueError as e:
            self.error(400, *e.args)


def main():
    p = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    p.add_argument("--port", type=int, default=8082)
    args = p.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()

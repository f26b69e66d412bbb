#!/usr/bin/env python3
"""Stand-in for the tour backend that api.client.ApiClient reads. The app keeps its fixed host as the
default; the "api_url" key of its "prefs" SharedPreferences points it here (e.g. http://127.0.0.1:8080).

Every answer is computed from a data folder the user fills (--data DIR):
  route.json      a JSON list of routes, e.g.
                  {"id": 1, "name": "Kremlin walk", "description": "...", "preview_image": "kremlin.jpg"}
  mainpoint.json  a JSON list of POIs, e.g.
                  {"id": 7, "name": "Gates", "description": "...", "route_id": 1, "latitude": 54.19,
                   "longitude": 37.61, "main": true, "preview_image": "gates.jpg", "audio": "gates.mp3",
                   "model3d": "gates.glb", "model3d_3d": "gates-3d.glb"}
                  (file fields, route_id and main may be left out; "date_creation" and "date_change",
                  "YYYY-MM-DD HH:MM:SS", default to the table file's time; "id" defaults to the position)
  files/          the files the tables name; each gets an id by its place in the sorted folder listing

It serves, as DataTables-style JSON (rows with DT_RowId, and a "files" map of file id -> fileName, webPath...):
  GET /API/php/table.route.php
  GET /API/php/table.mainpoint.php
  GET /upload/<name>                   a file of files/, with ETag and Last-Modified (304 when unchanged)

Run: python3 stubs/backend.py --port 8080 --data DIR   (--port 0 picks a free port; the first line printed
is "PORT <n>").
"""
import argparse
import email.utils
import json
import mimetypes
import os
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

FILE_FIELDS = {"route": ["preview_image"], "mainpoint": ["preview_image", "audio", "model3d", "model3d_3d"]}


def load(data, table):
    path = os.path.join(data, table + ".json")
    with open(path, encoding="utf-8") as f:
        rows = json.load(f)
    stamp = time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(os.path.getmtime(path)))
    return rows, stamp


def file_ids(data):
    folder = os.path.join(data, "files")
    names = sorted(os.listdir(folder)) if os.path.isdir(folder) else []
    return {name: i + 1 for i, name in enumerate(names)}


def table(data, name):
    rows, stamp = load(data, name)
    ids = file_ids(data)
    files, out = {}, []
    pois = load(data, "mainpoint")[0] if name == "route" else []
    for pos, row in enumerate(rows):
        rid = row.get("id", pos + 1)
        item = {"name": row["name"], "description": row.get("description", ""),
                "date_creation": row.get("date_creation", stamp), "date_change": row.get("date_change", stamp)}
        for field in FILE_FIELDS[name]:
            fname = row.get(field)
            item[field] = str(ids[fname]) if fname in ids else None
            if fname in ids:
                files[str(ids[fname])] = {"file_id": ids[fname], "fileName": fname, "webPath": "/upload/" + fname,
                                          "systemPath": os.path.abspath(os.path.join(data, "files", fname))}
        entry = {"DT_RowId": "row_%s" % rid, name: item}
        if name == "mainpoint":
            route = row.get("route_id")
            item.update(route_id=None if route is None else str(route), latitude=float(row["latitude"]),
                        longitude=float(row["longitude"]), main="1" if row.get("main") else "0")
        else:
            entry["mainpoint"] = [{"route_id": rid} for p in pois if p.get("route_id") == rid]
        out.append(entry)
    # PHP encodes an empty files map as an empty array
    return {"data": out, "files": {"file": files} if files else []}


class Handler(BaseHTTPRequestHandler):
    data = "."

    def do_GET(self):
        path = self.path.split("?", 1)[0]
        if path in ("/API/php/table.route.php", "/API/php/table.mainpoint.php"):
            body = json.dumps(table(self.data, path.split(".")[1]), ensure_ascii=False, separators=(",", ":"))
            return self.send(200, body.encode("utf-8"), "application/json; charset=utf-8")
        if path.startswith("/upload/"):
            fpath = os.path.join(self.data, "files", os.path.basename(path))
            if os.path.isfile(fpath):
                st = os.stat(fpath)
                etag = '"%x-%x"' % (st.st_size, st.st_mtime_ns)
                headers = {"ETag": etag, "Last-Modified": email.utils.formatdate(st.st_mtime, usegmt=True)}
                if self.headers.get("If-None-Match") == etag:
                    return self.send(304, b"", None, headers)
                with open(fpath, "rb") as f:
                    body = f.read()
                ctype = mimetypes.guess_type(fpath)[0] or "application/octet-stream"
                return self.send(200, body, ctype, headers)
        self.send(404, b"not found", "text/plain")

    def send(self, status, body, ctype, headers=None):
        self.send_response(status)
        if ctype:
            self.send_header("Content-Type", ctype)
        for key, value in (headers or {}).items():
            self.send_header(key, value)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the tour backend")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", required=True)
    args = parser.parse_args()
    Handler.data = args.data
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
